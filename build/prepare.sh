#!/usr/bin/env bash
# Unzips the AARs that Maven copied to BUILD/aar into BUILD/classes, runs aapt over the app's and the
# AARs' resources (R sources for every package, and the resource APK Robolectric loads), and stages
# the Java/Kotlin sources: src/main/java less the files named in build/pending.txt.
# usage: prepare.sh BUILD_DIR JAVA_SOURCES_DIR [PENDING_LIST]
set -euo pipefail
build=$1; sources=$2
top=$(cd "$(dirname "$0")/.." && pwd)
pending=${3:-$top/build/pending.txt}
framework=/usr/share/android-framework-res/framework-res.apk
aars=$build/aar-unpacked
mkdir -p "$build/classes" "$build/generated-sources/r" "$aars"

packages=""; resdirs=()
for aar in "$build"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'
      # Kotlin finds top-level functions (viewModelScope, inject, ...) through these
      [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$build/classes" 2>/dev/null || true; }
    done
    if [ -d "$dir/res" ]; then
      # what Debian's aapt cannot read
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$pkg" ]; then
    resdirs+=(-S "$dir/res"); packages="$packages:$pkg"
  fi
done

# the tests' PATH: the host's commands less su, as on a phone without root (RootBeer runs "which su")
mkdir -p "$build/no-su-bin"
for cmd in /usr/bin/* /bin/*; do
  [ "$(basename "$cmd")" = su ] || ln -sf "$cmd" "$build/no-su-bin/"
done

# every other package whose R the code imports
extra=com.pelvinex.pstr.core.res:com.pelvinex.pstr.ids.secondary:com.pelvinex.pstr.main:com.pelvinex.pstr.setting:com.pelvinex.pstr.task:com.pelvinex.pstr.user.impl
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${resdirs[@]}" \
  -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$extra$packages"

# staged sources
if [ "$sources" != "$top/src/main/java" ]; then
  rm -rf "$sources"; mkdir -p "$sources"
  (cd "$top/src/main/java" && find . -type f | sed 's#^\./##' | sort) > "$build/all-sources.txt"
  { grep -v -x -F -f <(sed 's#^src/main/java/##' "$pending" | grep -v '^#' | grep -v '^$') "$build/all-sources.txt" || true; } \
    | (cd "$top/src/main/java" && xargs -r cp --parents -t "$sources")
fi
