#!/usr/bin/env bash
# Fetches the AARs and jars listed in android-deps.txt (flat, pre-resolved closure, g:a:v:type),
# extracts each AAR's classes.jar (+ libs/*.jar) and installs it into the local Maven repository as
# local.aar.<group>:<artifact>:<version> (a plain jar), and installs an aggregator POM
# local.android:android-deps:1.0 (type pom) that depends on all of them. It also unpacks each AAR's
# res/ and AndroidManifest.xml under target/android/aar/<g>-<a>/ for aapt.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
LIST="$ROOT/tools/android-deps.txt"
OUT="$ROOT/target/android"
WORK="$OUT/fetch"
REPO="${MAVEN_LOCAL_REPO:-$HOME/.m2/repository}"
mkdir -p "$WORK/files" "$OUT/aar"
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local.android</groupId><artifactId>aar-fetch</artifactId><version>1.0</version><packaging>pom</packaging><dependencies>'
  while IFS=: read -r g a v t; do
    [ -z "$g" ] && continue
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < "$LIST"
  echo '</dependencies></project>'
} > "$WORK/pom.xml"
mvn -B -q -f "$WORK/pom.xml" dependency:copy-dependencies -DoutputDirectory="$WORK/files" -Dmdep.useRepositoryLayout=true
DEPS=""
while IFS=: read -r g a v t; do
  [ -z "$g" ] && continue
  if [ "$t" = aar ]; then
    aar="$WORK/files/${g//.//}/$a/$v/$a-$v.aar"
    lg="local.aar.$g"
    dest="$REPO/${lg//.//}/$a/$v"
    x="$OUT/aar/$g-$a"
    rm -rf "$x"; mkdir -p "$x" "$dest"
    (cd "$x" && unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true)
    if [ -f "$x/classes.jar" ]; then jar="$x/classes.jar"; else
      # an AAR without classes: make an empty jar so the dependency still resolves
      mkdir -p "$x/empty"; (cd "$x/empty" && jar cf ../classes.jar -C . .) ; jar="$x/classes.jar"; fi
    cp "$jar" "$dest/$a-$v.jar"
    printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' "$lg" "$a" "$v" > "$dest/$a-$v.pom"
    DEPS="$DEPS<dependency><groupId>$lg</groupId><artifactId>$a</artifactId><version>$v</version></dependency>"
    n=0
    for lj in "$x"/libs/*.jar; do
      [ -f "$lj" ] || continue; n=$((n+1))
      la="$a-lib$n"; ld="$REPO/${lg//.//}/$la/$v"; mkdir -p "$ld"
      cp "$lj" "$ld/$la-$v.jar"
      printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' "$lg" "$la" "$v" > "$ld/$la-$v.pom"
      DEPS="$DEPS<dependency><groupId>$lg</groupId><artifactId>$la</artifactId><version>$v</version></dependency>"
    done
  else
    DEPS="$DEPS<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  fi
done < "$LIST"
AD="$REPO/local/android/android-deps/1.0"; mkdir -p "$AD"
printf '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>local.android</groupId><artifactId>android-deps</artifactId><version>1.0</version><packaging>pom</packaging><dependencies>%s</dependencies></project>\n' "$DEPS" > "$AD/android-deps-1.0.pom"
echo "prepare-android: $(grep -c ':aar$' "$LIST") AARs extracted, aggregator local.android:android-deps:1.0 installed"
